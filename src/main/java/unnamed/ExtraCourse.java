/*
 * Immutable course record holding name, teacher, weeks text and credit, with value equality, a
 * matching hash and a readable toString. The masked constructor serves kotlinx serialization: it
 * fills absent optional fields with empty strings and fails when name is absent. Companion holds a
 * TermSerializerProvider instance.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ExtraCourse {
    public static final TermSerializerProvider Companion = new TermSerializerProvider();

    public final String name;
    public final String teacher;
    public final String weeksText;
    public final String credit;

    public ExtraCourse(String name, String teacher, String weeksText, String credit) {
        // A null name or weeksText throws NullPointerException here, while teacher and credit may
        // be null.
        name.getClass();
        weeksText.getClass();
        this.name = name;
        this.teacher = teacher;
        this.weeksText = weeksText;
        this.credit = credit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (!(obj instanceof ExtraCourse)) {
            return false;
        }
        else if (!ProfileAndEmojiUtils.valuesEqual(this.name, ((ExtraCourse)obj).name)) {
            return false;
        }
        else if (!ProfileAndEmojiUtils.valuesEqual(this.teacher, ((ExtraCourse)obj).teacher)) {
            return false;
        }
        else if (!ProfileAndEmojiUtils.valuesEqual(this.weeksText, ((ExtraCourse)obj).weeksText)) {
            return false;
        }
        else if (!ProfileAndEmojiUtils.valuesEqual(this.credit, ((ExtraCourse)obj).credit)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // name is dereferenced directly, which relies on the non-null check in the constructors; a
        // null credit contributes 0.
        int h = this.name.hashCode() * 31;
        h = HashUtils.mix(h, 31, this.teacher);
        h = HashUtils.mix(h, 31, this.weeksText);
        return (this.credit == null ? 0 : this.credit.hashCode()) + h;
    }

    @Override
    public String toString() {
        return HashUtils.builderOf("ExtraCourse(name=", this.name, ", teacher=", this.teacher, ", weeksText=").append(this.weeksText).append(", credit=").append(this.credit).append(")").toString();
    }

    /**
     * mask has one bit per property in declaration order: 1 for name, 2 for teacher, 4 for
     * weeksText and 8 for credit; a set bit means the value was present in the input.
     */
    public ExtraCourse(int mask, String name, String teacher, String weeksText, String credit) {
        // name has no default, so a missing name throws a missing field exception, and the throw
        // null after it never completes normally.
        if ((mask & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, ExtraCourseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        if ((mask & 2) == 0) {
            // Example: mask 1 gives a course with only its name set and empty teacher, weeksText
            // and credit.
            this.teacher = "";
        }
        else {
            this.teacher = teacher;
        }
        if ((mask & 4) == 0) {
            this.weeksText = "";
        }
        else {
            this.weeksText = weeksText;
        }
        if ((mask & 8) == 0) {
            this.credit = "";
        }
        else {
            this.credit = credit;
        }
    }
}
