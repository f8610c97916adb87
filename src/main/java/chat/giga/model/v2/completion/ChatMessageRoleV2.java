package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Who wrote a chat message; written and read in JSON as the lower-case word.
 */
public enum ChatMessageRoleV2 {
    @JsonProperty("system")
    SYSTEM,
    @JsonProperty("user")
    USER,
    @JsonProperty("assistant")
    ASSISTANT,
    @JsonProperty("tool")
    TOOL
}
