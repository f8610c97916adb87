package chat.giga.model.v2.completion;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Runs each model type through standard Java serialization and expects an equal object back. Every
 * nested value must therefore be serializable: file references inside content parts, the parameter
 * and step maps built by the builders, and both filter sections. A failure shows up as an
 * exception from writeObject or as a mismatch in equality.
 */
class JavaSerializationTest {

    @Test
    void modelsComeBackEqual() throws Exception {
        // One instance of each model, each with nested values filled in so that they are
        // serialized too.
        List<Object> models = List.of(
                ChatMessageV2.builder()
                        .role(ChatMessageRoleV2.USER)
                        .contentPart(MessageContentPartV2.builder()
                                .text("see file")
                                .files(List.of(FileRefV2.builder().id("f1").mime("text/plain").build()))
                                .build())
                        .build(),
                FewShotExampleV2.builder().request("r").param("a", 1).param("b", "2").build(),
                AdditionalDataV2.builder()
                        .executionStep(ExecutionStepV2.builder().field("name", "search").field("n", 1).build())
                        .build(),
                FilterConfigV2.builder()
                        .requestContent(FilterRequestContentV2.builder().neuro(false).build())
                        .responseContent(FilterResponseContentV2.builder().blacklist(true).build())
                        .build());
        for (Object model : models) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Closing the stream before toByteArray flushes any buffered bytes, so the input side
            // sees the complete object.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(model);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                // Relies on the models' equals, which compares field by field rather than by
                // identity.
                assertEquals(model, in.readObject());
            }
        }
    }
}
