/*
 * Immutable set of three optional flags for filtering request content: neural-network filtering, a
 * blacklist check and a whitelist check. Each flag is a Boolean that can be true, false or null. A
 * null flag is omitted from the JSON, so an absent flag reads differently from an explicit false.
 * Instances come from the builder, used by code or by Jackson, and toBuilder() copies all three
 * flags into a new builder for partial changes.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serial;
import java.io.Serializable;

/**
 * Filter config for request content
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = FilterRequestContentV2.FilterRequestContentV2Builder.class)
public final class FilterRequestContentV2 implements Serializable {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Flag of filtering request content by neural network
     */
    @JsonProperty
    private final Boolean neuro;

    /**
     * Flag of checking request content on blacklist
     */
    @JsonProperty
    private final Boolean blacklist;

    /**
     * Flag of checking request content on whitelist
     */
    @JsonProperty
    private final Boolean whitelist;

    /**
     * Applies no defaults; an instance built with no flags set serializes as an empty JSON object.
     */
    FilterRequestContentV2(Boolean neuro, Boolean blacklist, Boolean whitelist) {
        this.neuro = neuro;
        this.blacklist = blacklist;
        this.whitelist = whitelist;
    }

    public static FilterRequestContentV2Builder builder() {
        return new FilterRequestContentV2Builder();
    }

    public FilterRequestContentV2Builder toBuilder() {
        // Chains the three setters so the new builder starts with every flag of this instance;
        // changing one flag leaves the others as they were.
        return new FilterRequestContentV2Builder().neuro(neuro).blacklist(blacklist).whitelist(whitelist);
    }

    public Boolean neuro() {
        return neuro;
    }

    public Boolean blacklist() {
        return blacklist;
    }

    public Boolean whitelist() {
        return whitelist;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterRequestContentV2 other)) {
            return false;
        }
        Object thisNeuro = neuro();
        Object otherNeuro = other.neuro();
        // Boolean.equals compares values, so two separately created true flags match, and null
        // matches only null.
        if (thisNeuro == null ? otherNeuro != null : !thisNeuro.equals(otherNeuro)) {
            return false;
        }
        Object thisBlacklist = blacklist();
        Object otherBlacklist = other.blacklist();
        if (thisBlacklist == null ? otherBlacklist != null : !thisBlacklist.equals(otherBlacklist)) {
            return false;
        }
        Object thisWhitelist = whitelist();
        Object otherWhitelist = other.whitelist();
        if (thisWhitelist == null ? otherWhitelist != null : !thisWhitelist.equals(otherWhitelist)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object neuro = neuro();
        // Boolean.hashCode is 1231 for true and 1237 for false, and 43 stands for null; all three
        // true gives ((59+1231)*59+1231)*59+1231 = 4564350.
        result = result * PRIME + (neuro == null ? 43 : neuro.hashCode());
        Object blacklist = blacklist();
        result = result * PRIME + (blacklist == null ? 43 : blacklist.hashCode());
        Object whitelist = whitelist();
        result = result * PRIME + (whitelist == null ? 43 : whitelist.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FilterRequestContentV2(neuro=" + neuro() + ", blacklist=" + blacklist() + ", whitelist=" + whitelist()
                + ")";
    }

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class FilterRequestContentV2Builder {
        private Boolean neuro;
        private Boolean blacklist;
        private Boolean whitelist;

        FilterRequestContentV2Builder() {}

        @JsonProperty
        public FilterRequestContentV2Builder neuro(Boolean neuro) {
            this.neuro = neuro;
            return this;
        }

        @JsonProperty
        public FilterRequestContentV2Builder blacklist(Boolean blacklist) {
            this.blacklist = blacklist;
            return this;
        }

        @JsonProperty
        public FilterRequestContentV2Builder whitelist(Boolean whitelist) {
            this.whitelist = whitelist;
            return this;
        }

        /**
         * Passes the flags in constructor order neuro, blacklist, whitelist; all three share the
         * Boolean type, so swapped arguments here would still compile.
         */
        public FilterRequestContentV2 build() {
            return new FilterRequestContentV2(neuro, blacklist, whitelist);
        }

        @Override
        public String toString() {
            return "FilterRequestContentV2.FilterRequestContentV2Builder(neuro=" + neuro + ", blacklist=" + blacklist
                    + ", whitelist=" + whitelist + ")";
        }
    }
}
