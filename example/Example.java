/*
 * Builds a user text message, a few-shot example with two parameters and a filter config, and
 * prints each as JSON through one shared ObjectMapper. It then parses an assistant message from a
 * JSON string and prints it, its tool state id and its first file reference. The last print
 * assumes the parsed message has at least one content part holding at least one file.
 */
import chat.giga.model.v2.completion.ChatMessageRoleV2;
import chat.giga.model.v2.completion.ChatMessageV2;
import chat.giga.model.v2.completion.FewShotExampleV2;
import chat.giga.model.v2.completion.FilterConfigV2;
import chat.giga.model.v2.completion.FilterRequestContentV2;
import chat.giga.model.v2.completion.FilterResponseContentV2;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Writes a message, a few-shot example and a filter config as JSON, then reads an assistant message.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();

        ChatMessageV2 message = ChatMessageV2.textMessage(ChatMessageRoleV2.USER, "What is the weather in Paris?");
        System.out.println("message:     " + mapper.writeValueAsString(message));

        FewShotExampleV2 fewShot = FewShotExampleV2.builder()
                .request("weather in Rome")
                .param("city", "Rome")
                .param("unit", "celsius")
                .build();
        System.out.println("few-shot:    " + mapper.writeValueAsString(fewShot));

        // neuro and blacklist are both set explicitly, so both are written even though blacklist
        // is false; flags that are never set are left out of the JSON.
        FilterConfigV2 filter = FilterConfigV2.builder()
                .requestContent(FilterRequestContentV2.builder().neuro(true).blacklist(false).build())
                .responseContent(FilterResponseContentV2.builder().blacklist(true).build())
                .build();
        System.out.println("filter:      " + mapper.writeValueAsString(filter));

        // The key here is tool_state_id; reading accepts it, but writing the same message emits
        // tools_state_id instead.
        String json = "{\"message_id\":\"m-1\",\"role\":\"assistant\",\"tool_state_id\":\"ts-7\","
                + "\"content\":[{\"text\":\"Here is the forecast.\","
                + "\"files\":[{\"id\":\"f-42\",\"target\":\"image\",\"mime\":\"image/png\"}]}]}";
        ChatMessageV2 read = mapper.readValue(json, ChatMessageV2.class);
        System.out.println("read:        " + read);
        System.out.println("toolsStateId " + read.toolsStateId() + ", file " + read.content().get(0).files().get(0));
    }
}
