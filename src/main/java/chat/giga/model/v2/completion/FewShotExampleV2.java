/*
 * Holds a request string and a map of named parameters, created in code or by Jackson through the
 * nested builder. The builder gathers keys and values in two parallel lists. build() turns them
 * into a read-only map chosen by entry count: empty, single-entry or an insertion-ordered copy.
 * Equality, hashing and text form all use both fields.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Few-shot example for V2 completions.
 */
@JsonDeserialize(builder = FewShotExampleV2.FewShotExampleV2Builder.class)
public final class FewShotExampleV2 implements Serializable {

    @Serial
    private static final long serialVersionUID = 1L;

    @JsonProperty
    private final String request;

    /**
     * The builder always stores a read-only map here, so callers of params() cannot change a built
     * example.
     */
    @JsonProperty
    private final Map<String, Object> params;

    /**
     * Stores both arguments as given, without copying or null checks; outside the package,
     * instances come from the builder.
     */
    FewShotExampleV2(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }

    /**
     * Creates builder.
     * @return created builder
     */
    public static FewShotExampleV2Builder builder() {
        return new FewShotExampleV2Builder();
    }

    public String request() {
        return request;
    }

    public Map<String, Object> params() {
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FewShotExampleV2 other)) {
            return false;
        }
        Object thisRequest = request();
        Object otherRequest = other.request();
        // Null-safe: both null counts as equal, and exactly one null counts as unequal.
        if (thisRequest == null ? otherRequest != null : !thisRequest.equals(otherRequest)) {
            return false;
        }
        Object thisParams = params();
        Object otherParams = other.params();
        // Map.equals compares entries only, so a single-entry map from build() equals a
        // LinkedHashMap holding the same pair.
        if (thisParams == null ? otherParams != null : !thisParams.equals(otherParams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object request = request();
        // Each field folds in as result*59 plus its hash, with 43 for null; with both fields null
        // the result is (1*59+43)*59+43 = 6061.
        result = result * PRIME + (request == null ? 43 : request.hashCode());
        Object params = params();
        result = result * PRIME + (params == null ? 43 : params.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FewShotExampleV2(request=" + request() + ", params=" + params() + ")";
    }

    /**
     * Builder that collects parameters into the `params` map.
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class FewShotExampleV2Builder {
        private String request;
        /**
         * paramKeys and paramValues are parallel lists, with index i of one paired with index i of
         * the other; both are created and cleared together, so they stay the same length.
         */
        private ArrayList<String> paramKeys;
        private ArrayList<Object> paramValues;

        FewShotExampleV2Builder() {}

        @JsonProperty
        public FewShotExampleV2Builder request(String request) {
            this.request = request;
            return this;
        }

        /**
         * Add parameter to params map.
         * @param paramKey param key
         * @param paramValue param value
         * @return this builder
         */
        public FewShotExampleV2Builder param(String paramKey, Object paramValue) {
            // The lists are created on the first parameter; duplicate keys are kept here and
            // resolved only in build().
            if (paramKeys == null) {
                paramKeys = new ArrayList<>();
                paramValues = new ArrayList<>();
            }
            paramKeys.add(paramKey);
            paramValues.add(paramValue);

            return this;
        }

        /**
         * Add all parameters to params map.
         * @param params params map
         * @return this builder
         */
        @JsonProperty
        public FewShotExampleV2Builder params(Map<? extends String, ? extends Object> params) {
            // Unlike param(), this rejects a null argument; entries are appended after any already
            // collected, and Jackson calls this method for the JSON params property.
            if (params == null) {
                throw new NullPointerException("params cannot be null");
            }
            if (paramKeys == null) {
                paramKeys = new ArrayList<>();
                paramValues = new ArrayList<>();
            }
            for (Map.Entry<? extends String, ? extends Object> entry : params.entrySet()) {
                paramKeys.add(entry.getKey());
                paramValues.add(entry.getValue());
            }
            return this;
        }

        /**
         * Remove all parameters from params map.
         * @return this builder
         */
        public FewShotExampleV2Builder clearParams() {
            if (paramKeys != null) {
                paramKeys.clear();
                paramValues.clear();
            }
            return this;
        }

        /**
         * Creates {@link FewShotExampleV2} instance.
         * @return created instance
         */
        public FewShotExampleV2 build() {
            Map<String, Object> params;
            // Null lists mean no parameter was ever added, which counts as zero entries.
            switch (paramKeys == null ? 0 : paramKeys.size()) {
                case 0:
                    params = Collections.emptyMap();
                    break;
                case 1:
                    params = Collections.singletonMap(paramKeys.get(0), paramValues.get(0));
                    break;
                default:
                    // initial capacity large enough to hold all entries without rehashing
                    params = new LinkedHashMap<>(paramKeys.size() < 1073741824 ? 1 + paramKeys.size() + (paramKeys.size() - 3) / 3 : Integer.MAX_VALUE);
                    // A repeated key keeps its first position but takes the value added last, so
                    // the map can end up smaller than the key list.
                    for (int i = 0; i < paramKeys.size(); i++) params.put(paramKeys.get(i), paramValues.get(i));
                    params = Collections.unmodifiableMap(params);
                    break;
            }

            return new FewShotExampleV2(
                    this.request,
                    params
            );
        }

        @Override
        public String toString() {
            // Shows the raw parallel lists, including duplicate keys not yet merged.
            return "FewShotExampleV2.FewShotExampleV2Builder(request=" + request + ", params$key=" + paramKeys
                    + ", params$value=" + paramValues + ")";
        }
    }
}
