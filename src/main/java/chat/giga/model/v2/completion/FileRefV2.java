/*
 * Immutable reference to a file inside V2 message content, made of three strings: id, target and
 * mime type. The builder collects the three values and passes them to the constructor in build(),
 * and Jackson also uses it when reading JSON. Because of NON_NULL inclusion, a field left null is
 * omitted from written JSON.
 */
package chat.giga.model.v2.completion;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serial;
import java.io.Serializable;

/**
 * Reference to file in message content (for V2 messages)
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = FileRefV2.FileRefV2Builder.class)
public final class FileRefV2 implements Serializable {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * File ID.
     */
    @JsonProperty
    private final String id;

    @JsonProperty
    private final String target;

    /**
     * File mime type.
     */
    @JsonProperty
    private final String mime;

    /**
     * Values are stored as given, and none is required, so a reference with all three fields null
     * is valid.
     */
    FileRefV2(String id, String target, String mime) {
        this.id = id;
        this.target = target;
        this.mime = mime;
    }

    public static FileRefV2Builder builder() {
        return new FileRefV2Builder();
    }

    public String id() {
        return id;
    }

    public String target() {
        return target;
    }

    public String mime() {
        return mime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class is final, so this instanceof test keeps equals symmetric.
        if (!(o instanceof FileRefV2 other)) {
            return false;
        }
        Object thisId = id();
        Object otherId = other.id();
        // Fields compare in the order id, target, mime, each null-safe, and the first mismatch
        // returns false.
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        Object thisTarget = target();
        Object otherTarget = other.target();
        if (thisTarget == null ? otherTarget != null : !thisTarget.equals(otherTarget)) {
            return false;
        }
        Object thisMime = mime();
        Object otherMime = other.mime();
        if (thisMime == null ? otherMime != null : !thisMime.equals(otherMime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object id = id();
        // Computes result*59 plus each field's hash, with 43 for null; all three null gives
        // ((59+43)*59+43)*59+43 = 357642.
        result = result * PRIME + (id == null ? 43 : id.hashCode());
        Object target = target();
        result = result * PRIME + (target == null ? 43 : target.hashCode());
        Object mime = mime();
        result = result * PRIME + (mime == null ? 43 : mime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FileRefV2(id=" + id() + ", target=" + target() + ", mime=" + mime() + ")";
    }

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class FileRefV2Builder {
        private String id;
        private String target;
        private String mime;

        FileRefV2Builder() {}

        @JsonProperty
        public FileRefV2Builder id(String id) {
            this.id = id;
            return this;
        }

        @JsonProperty
        public FileRefV2Builder target(String target) {
            this.target = target;
            return this;
        }

        @JsonProperty
        public FileRefV2Builder mime(String mime) {
            this.mime = mime;
            return this;
        }

        /**
         * Applies no validation or defaults: fields never set stay null and are dropped from
         * serialized output.
         */
        public FileRefV2 build() {
            return new FileRefV2(id, target, mime);
        }

        @Override
        public String toString() {
            return "FileRefV2.FileRefV2Builder(id=" + id + ", target=" + target + ", mime=" + mime + ")";
        }
    }
}
