/*
 * Immutable holder for extra response data, which is only a list of execution steps. Lombok
 * generates the builder and prefix-less getters, and Jackson reads the class through that builder
 * and writes it with null fields left out.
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
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serial;
import java.io.Serializable;
import java.util.List;

/**
 * Дополнительные данные ответа.
 */
@Getter
@Accessors(fluent = true)
@Builder
@ToString
@EqualsAndHashCode
@JsonDeserialize(builder = AdditionalDataV2.AdditionalDataV2Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class AdditionalDataV2 implements Serializable {
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Because of Singular, an instance built with no steps holds an empty list rather than null,
     * so NON_NULL still writes it as an empty array.
     */
    @JsonProperty("execution_steps")
    @Singular
    private final List<ExecutionStepV2> executionSteps;

    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdditionalDataV2Builder {
    }
}
