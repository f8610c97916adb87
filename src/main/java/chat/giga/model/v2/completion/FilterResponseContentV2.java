/*
 * Immutable holder of one optional flag for checking response content against a blacklist. A
 * builder fills the flag in code or for Jackson on read, and toBuilder() copies it back into a new
 * builder. A null flag is omitted from the written JSON.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serial;
import java.io.Serializable;

/**
 * Filter config for response content
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = FilterResponseContentV2.FilterResponseContentV2Builder.class)
public final class FilterResponseContentV2 implements Serializable {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Flag of checking response content on blacklist
     */
    @JsonProperty
    private final Boolean blacklist;

    /**
     * Accepts null, which leaves the flag unset rather than false.
     */
    FilterResponseContentV2(Boolean blacklist) {
        this.blacklist = blacklist;
    }

    public static FilterResponseContentV2Builder builder() {
        return new FilterResponseContentV2Builder();
    }

    public FilterResponseContentV2Builder toBuilder() {
        return new FilterResponseContentV2Builder().blacklist(blacklist);
    }

    public Boolean blacklist() {
        return blacklist;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterResponseContentV2 other)) {
            return false;
        }
        Object thisBlacklist = blacklist();
        Object otherBlacklist = other.blacklist();
        // Null-safe: two null flags are equal, while null never equals an explicit true or false.
        if (thisBlacklist == null ? otherBlacklist != null : !thisBlacklist.equals(otherBlacklist)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object blacklist = blacklist();
        // With one field the hash is 59 plus the flag's hash: 1290 for true, 1296 for false, 102
        // for null.
        result = result * PRIME + (blacklist == null ? 43 : blacklist.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FilterResponseContentV2(blacklist=" + blacklist() + ")";
    }

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class FilterResponseContentV2Builder {
        private Boolean blacklist;

        FilterResponseContentV2Builder() {}

        @JsonProperty
        public FilterResponseContentV2Builder blacklist(Boolean blacklist) {
            this.blacklist = blacklist;
            return this;
        }

        /**
         * Applies no default, so a builder that never received blacklist produces an object that
         * serializes as {}.
         */
        public FilterResponseContentV2 build() {
            return new FilterResponseContentV2(blacklist);
        }

        @Override
        public String toString() {
            return "FilterResponseContentV2.FilterResponseContentV2Builder(blacklist=" + blacklist + ")";
        }
    }
}
