/*
 * Holds one execution step as a free-form map of JSON properties. On writing, each map entry
 * becomes a top-level property, including entries whose value is null. On reading, each property
 * found is added to the map through the builder. The @Singular builder collects entries one at a
 * time and builds an unmodifiable map.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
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
import java.util.Map;

/**
 * One execution step of the additional response data, its JSON fields kept as they came.
 */
@Getter
@Accessors(fluent = true)
@Builder
@ToString
@EqualsAndHashCode
@JsonDeserialize(builder = ExecutionStepV2.ExecutionStepV2Builder.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ExecutionStepV2 implements Serializable {
    /**
     * Fixed version checked when a Java-serialized step is read back; writing succeeds only if
     * every map value is itself serializable.
     */
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * The builder exposes field(key, value) for one entry, plus a bulk form and a clear method; a
     * later value for the same key replaces the earlier one.
     */
    @JsonAnyGetter
    @JsonAnySetter
    @Singular
    private final Map<String, Object> fields;

    /**
     * The empty prefix lets Jackson match builder methods named exactly like the properties, as
     * Lombok generates them.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class ExecutionStepV2Builder {
    }
}
