/*
 * Immutable pair of filter settings for V2 completions: one object for request content and one for
 * response content, each read and written under its snake_case JSON name. A builder assembles it
 * in code and also serves Jackson on read. toBuilder() starts a new builder pre-filled from an
 * existing instance, so one side can change without touching the other. Null parts are omitted
 * from output JSON.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serial;
import java.io.Serializable;

/**
 * Filter config for V2 completion
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = FilterConfigV2.FilterConfigV2Builder.class)
public final class FilterConfigV2 implements Serializable {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Filter config for request content
     */
    @JsonProperty("request_content")
    private final FilterRequestContentV2 requestContent;

    /**
     * Filter config for response content
     */
    @JsonProperty("response_content")
    private final FilterResponseContentV2 responseContent;

    /**
     * Stores the references as passed; the nested objects are shared, not copied.
     */
    FilterConfigV2(FilterRequestContentV2 requestContent, FilterResponseContentV2 responseContent) {
        this.requestContent = requestContent;
        this.responseContent = responseContent;
    }

    public static FilterConfigV2Builder builder() {
        return new FilterConfigV2Builder();
    }

    /**
     * Copies both references into a fresh builder; the nested filter objects have only final
     * fields, so the original and the rebuilt config can share them.
     */
    public FilterConfigV2Builder toBuilder() {
        return new FilterConfigV2Builder().requestContent(requestContent).responseContent(responseContent);
    }

    public FilterRequestContentV2 requestContent() {
        return requestContent;
    }

    public FilterResponseContentV2 responseContent() {
        return responseContent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterConfigV2 other)) {
            return false;
        }
        Object thisRequestContent = requestContent();
        Object otherRequestContent = other.requestContent();
        // Delegates to the nested classes' own equals, so two configs match when their filter
        // flags match, even if they hold different objects.
        if (thisRequestContent == null ? otherRequestContent != null
                : !thisRequestContent.equals(otherRequestContent)) {
            return false;
        }
        Object thisResponseContent = responseContent();
        Object otherResponseContent = other.responseContent();
        if (thisResponseContent == null ? otherResponseContent != null
                : !thisResponseContent.equals(otherResponseContent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object requestContent = requestContent();
        // Nested hashCodes feed the same 59/43 fold; a config with both parts null hashes to 6061.
        result = result * PRIME + (requestContent == null ? 43 : requestContent.hashCode());
        Object responseContent = responseContent();
        result = result * PRIME + (responseContent == null ? 43 : responseContent.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FilterConfigV2(requestContent=" + requestContent() + ", responseContent=" + responseContent() + ")";
    }

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class FilterConfigV2Builder {
        private FilterRequestContentV2 requestContent;
        private FilterResponseContentV2 responseContent;

        FilterConfigV2Builder() {}

        /**
         * The annotation repeats the snake_case name, so Jackson maps request_content to this
         * setter on read, matching the field name used on write.
         */
        @JsonProperty("request_content")
        public FilterConfigV2Builder requestContent(FilterRequestContentV2 requestContent) {
            this.requestContent = requestContent;
            return this;
        }

        @JsonProperty("response_content")
        public FilterConfigV2Builder responseContent(FilterResponseContentV2 responseContent) {
            this.responseContent = responseContent;
            return this;
        }

        public FilterConfigV2 build() {
            return new FilterConfigV2(requestContent, responseContent);
        }

        @Override
        public String toString() {
            return "FilterConfigV2.FilterConfigV2Builder(requestContent=" + requestContent + ", responseContent="
                    + responseContent + ")";
        }
    }
}
