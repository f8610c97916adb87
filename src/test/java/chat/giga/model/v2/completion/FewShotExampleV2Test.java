package chat.giga.model.v2.completion;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Checks the few-shot builder. param adds one entry and params merges a whole map. Key order
 * follows first insertion, and a later value for the same key wins. Each built map is unmodifiable
 * and keeps its state when the builder is changed afterwards. A null map is rejected with a fixed
 * message.
 */
class FewShotExampleV2Test {

    @Test
    void keepsCallOrderAndRoundTrips() throws Exception {
        FewShotExampleV2 example = FewShotExampleV2.builder()
                .request("weather")
                .param("b", 1)
                .params(Map.of("a", "x"))
                .param("b", 2)
                .build();
        // Trace: b is added with 1, then a from the map, then b again with 2, so b keeps its first
        // position and the order is b, a.
        assertEquals(List.of("b", "a"), List.copyOf(example.params().keySet()));
        assertEquals(2, example.params().get("b"));
        ObjectMapper mapper = new ObjectMapper();
        assertEquals(example, mapper.readValue(mapper.writeValueAsString(example), FewShotExampleV2.class));
    }

    @Test
    void builtParamsAreFixed() {
        // Runs the same checks with one entry and with two entries.
        for (int count = 1; count <= 2; count++) {
            FewShotExampleV2.FewShotExampleV2Builder builder = FewShotExampleV2.builder();
            for (int i = 0; i < count; i++) {
                builder.param("k" + i, i);
            }
            FewShotExampleV2 example = builder.build();
            Map<String, Object> before = Map.copyOf(example.params());
            // The builder is reused after build, adding and then clearing entries; the earlier
            // example must not see either change.
            builder.param("later", 9).clearParams();
            assertEquals(before, example.params());
            assertThrows(UnsupportedOperationException.class, () -> example.params().put("new", 1));
            // After clearParams, a new build has an empty map, not the earlier entries.
            assertEquals(Map.of(), builder.build().params());
        }
    }

    @Test
    void rejectsNullParams() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> FewShotExampleV2.builder().params(null));
        assertEquals("params cannot be null", e.getMessage());
    }
}
