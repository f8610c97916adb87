/*
 * Holds one part of a message's content: an optional text and an optional list of file references.
 * Jackson reads it through the Lombok builder and skips unknown keys. Null fields are left out
 * when writing. Equality and hashing cover both fields, so two parts with the same text and the
 * same files compare equal.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serial;
import java.io.Serializable;
import java.util.List;

/**
 * One part of a chat message's content: a text and references to files.
 */
@Getter
@Accessors(fluent = true)
@Builder
@ToString
@EqualsAndHashCode
@JsonDeserialize(builder = MessageContentPartV2.MessageContentPartV2Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class MessageContentPartV2 implements Serializable {
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * With no name given, the JSON key is the field name, text; a part holding only files omits
     * it.
     */
    @JsonProperty
    private final String text;

    @JsonProperty
    private final List<FileRefV2> files;

    /**
     * Jackson fills this builder while reading, so unknown keys such as x inside a part are
     * skipped rather than failing the read.
     */
    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MessageContentPartV2Builder {
    }
}
