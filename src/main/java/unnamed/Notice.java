/*
 * Value holding a notice's content, version, update time and optional quote. Equality, hash and
 * text form cover all four fields. The mask constructor puts a default in each field whose bit is
 * clear: bits 1, 2 and 4 keep content, version and updatedAt, or else store an empty string, and
 * bit 8 keeps quote, or else stores null.
 */
package unnamed;

public final class Notice {


    public final String content;

    public final String version;

    public final String updatedAt;

    public final QuoteData quote;



    public Notice(int mask, String content, String version, String updatedAt, QuoteData quote) {

        // Example: mask 5 keeps content and updatedAt, sets version to "" and sets quote to null.
        if ((mask & 1) == 0) {

            this.content = "";

        } else

            this.content = content;

        if ((mask & 2) == 0) {

            this.version = "";

        } else

            this.version = version;

        if ((mask & 4) == 0) {

            this.updatedAt = "";

        } else

            this.updatedAt = updatedAt;

        if ((mask & 8) == 0) {

            this.quote = null;

        } else

            this.quote = quote;

    }

	/**
	 * Values are stored as given. hashCode calls hashCode on each string directly, so the three
	 * strings are expected non-null, while quote may be null.
	 */
	public Notice(String content, String version, String updatedAt, QuoteData quote) {

		this.content = content;

		this.version = version;

		this.updatedAt = updatedAt;

		this.quote = quote;

	}



    @Override
    public final boolean equals(Object obj) {

        if (this != obj) {

            if (!(obj instanceof Notice)) {

                return false;

            }

            Notice notice = (Notice) obj;

            // Objects.equals is used for each field, so a null field equals only another null.
            return java.util.Objects.equals(this.content, notice.content) && java.util.Objects.equals(this.version, notice.version) && java.util.Objects.equals(this.updatedAt, notice.updatedAt) && java.util.Objects.equals(this.quote, notice.quote);

        }

        return true;

    }

    @Override
    public final int hashCode() {

        // Fields are combined with the usual multiplier 31, in order content, version, updatedAt,
        // quote; a null quote adds 0.
        int hash = ((this.content.hashCode() * 31 + this.version.hashCode()) * 31 + this.updatedAt.hashCode()) * 31;

        return hash + (this.quote == null ? 0 : this.quote.hashCode());

    }



    @Override
    public final String toString() {

        StringBuilder builder = HashUtils.builderOf("Notice(content=", this.content, ", version=", this.version, ", updatedAt=");

        builder.append(this.updatedAt);

        builder.append(", quote=");

        return builder.append(this.quote).append(")").toString();

    }

}
