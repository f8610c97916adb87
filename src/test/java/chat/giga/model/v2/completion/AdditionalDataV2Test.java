/*
 * Checks that execution steps read from JSON are written back as the same string, including a
 * nested object and a null value. A builder given no steps writes an empty execution_steps array.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AdditionalDataV2Test {
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void keepsExecutionStepsAsTheyCame() throws Exception {
        String json = "{\"execution_steps\":[{\"name\":\"search\",\"args\":{\"q\":\"x\"},\"note\":null}]}";
        AdditionalDataV2 data = mapper.readValue(json, AdditionalDataV2.class);
        assertEquals(json, mapper.writeValueAsString(data));
        assertEquals("{\"execution_steps\":[]}", mapper.writeValueAsString(AdditionalDataV2.builder().build()));
    }
}
