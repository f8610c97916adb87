/*
 * Immutable v2 chat message made of an id, a role, a tool state id and content parts. Jackson
 * deserializes it through the Lombok builder, skips unknown JSON fields and leaves null fields out
 * on output; textMessage covers the single-text-part case.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serial;
import java.io.Serializable;
import java.util.List;

/**
 * Chat message in v2 completions format.
 */
@Getter
@Accessors(fluent = true)
@Builder
@ToString
@EqualsAndHashCode
@JsonDeserialize(builder = ChatMessageV2.ChatMessageV2Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ChatMessageV2 implements Serializable {
    @Serial
    private static final long serialVersionUID = 1L;

    @JsonProperty("message_id")
    private final String messageId;

    @JsonProperty
    private final ChatMessageRoleV2 role;

    /**
     * Input accepts either tools_state_id or tool_state_id, while output always uses
     * tools_state_id.
     */
    @JsonProperty("tools_state_id")
    @JsonAlias("tool_state_id")
    private final String toolsStateId;

    /**
     * The builder takes parts one at a time through contentPart or in bulk through content; with
     * none added, the built list is empty, not null.
     */
    @JsonProperty
    @Singular("contentPart")
    private final List<MessageContentPartV2> content;


    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatMessageV2Builder {
    }

    /**
     * Only role and one text-only part are set, so messageId and toolsStateId stay null and are
     * omitted from JSON; textMessage(role, "Hi") yields content with exactly one part.
     */
    public static ChatMessageV2 textMessage(ChatMessageRoleV2 role, String text) {
        return builder()
                .role(role)
                .contentPart(
                        MessageContentPartV2.builder()
                                .text(text)
                                .build()
                )
                .build();
    }
}
