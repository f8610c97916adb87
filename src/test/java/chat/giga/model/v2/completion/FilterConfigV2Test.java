/*
 * Checks that an empty filter config writes {} and that the container names are written as
 * request_content and response_content. Unset flags are left out, while a flag set to false is
 * written. A config read back or copied through toBuilder equals the original. An explicit false
 * is not equal to an unset flag, so each flag has three states: true, false and unset.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class FilterConfigV2Test {
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void writesNamesLeavesOutUnsetAndRoundTrips() throws Exception {
        assertEquals("{}", mapper.writeValueAsString(FilterConfigV2.builder().build()));
        FilterConfigV2 config = FilterConfigV2.builder()
                .requestContent(FilterRequestContentV2.builder().neuro(true).whitelist(false).build())
                .responseContent(FilterResponseContentV2.builder().blacklist(true).build())
                .build();
        String json = mapper.writeValueAsString(config);
        // A string comparison, so the key order is pinned too: neuro before whitelist, with the
        // unset blacklist and others absent.
        assertEquals("{\"request_content\":{\"neuro\":true,\"whitelist\":false},"
                + "\"response_content\":{\"blacklist\":true}}", json);
        assertEquals(config, mapper.readValue(json, FilterConfigV2.class));
        assertEquals(config, config.toBuilder().build());
    }

    @Test
    void falseFlagDiffersFromUnset() {
        FilterRequestContentV2 request = FilterRequestContentV2.builder().neuro(true).blacklist(false).build();
        assertEquals(request, request.toBuilder().build());
        // Identical except for blacklist, which is false in request and unset here, so the two
        // must differ.
        assertNotEquals(FilterRequestContentV2.builder().neuro(true).build(), request);
        FilterResponseContentV2 response = FilterResponseContentV2.builder().blacklist(false).build();
        assertEquals(response, response.toBuilder().build());
        assertNotEquals(FilterResponseContentV2.builder().build(), response);
    }
}
