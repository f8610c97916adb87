package chat.giga.model.v2.completion;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Checks the JSON form of chat messages. The text factory gives one content part, and the role is
 * written in lower case. A built message with no parts writes an empty content array. Reading
 * accepts tool_state_id and skips unknown keys at both levels, while writing uses tools_state_id.
 * File references leave out null fields.
 */
class ChatMessageV2Test {
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void writesTextMessageAndBuiltMessage() throws Exception {
        assertEquals("{\"role\":\"user\",\"content\":[{\"text\":\"hi\"}]}",
                mapper.writeValueAsString(ChatMessageV2.textMessage(ChatMessageRoleV2.USER, "hi")));
        ChatMessageV2 built = ChatMessageV2.builder().role(ChatMessageRoleV2.TOOL).messageId("m").build();
        // Compared as trees, so key order in the output does not matter here.
        assertEquals(mapper.readTree("{\"message_id\":\"m\",\"role\":\"tool\",\"content\":[]}"),
                mapper.valueToTree(built));
    }

    @Test
    void readsBothStateIdNamesIgnoresUnknownAndRoundTrips() throws Exception {
        ChatMessageV2 read = mapper.readValue("{\"role\":\"assistant\",\"tool_state_id\":\"s1\",\"extra\":1,"
                + "\"content\":[{\"text\":\"t\",\"x\":0,\"files\":[{\"id\":\"f1\",\"mime\":\"image/png\"}]}]}",
                ChatMessageV2.class);
        ChatMessageV2 expected = ChatMessageV2.builder()
                .role(ChatMessageRoleV2.ASSISTANT)
                .toolsStateId("s1")
                .contentPart(MessageContentPartV2.builder()
                        .text("t")
                        .files(List.of(FileRefV2.builder().id("f1").mime("image/png").build()))
                        .build())
                .build();
        assertEquals(expected, read);
        String written = mapper.writeValueAsString(read);
        // The written key differs from the one read, and the unknown keys extra and x are gone.
        assertEquals(mapper.readTree("{\"role\":\"assistant\",\"tools_state_id\":\"s1\",\"content\":[{\"text\":\"t\","
                + "\"files\":[{\"id\":\"f1\",\"mime\":\"image/png\"}]}]}"), mapper.readTree(written));
        // Reading the written form back gives an equal message, so tools_state_id is accepted on
        // input as well.
        assertEquals(read, mapper.readValue(written, ChatMessageV2.class));
    }

    @Test
    void fileRefLeavesOutNullsAndRoundTrips() throws Exception {
        FileRefV2 ref = FileRefV2.builder().id("f1").target("image").build();
        String json = mapper.writeValueAsString(ref);
        // A plain string comparison, so this also pins the key order: id before target, with the
        // null mime absent.
        assertEquals("{\"id\":\"f1\",\"target\":\"image\"}", json);
        assertEquals(ref, mapper.readValue(json, FileRefV2.class));
    }
}
