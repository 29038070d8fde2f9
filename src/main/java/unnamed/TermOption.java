/*
 * Value class that pairs an int with a non-null label; two options are equal only when both the
 * value and the label match.
 */
package unnamed;

public final class TermOption {
    public final int value;
    public final String label;

    public TermOption(String label, int value) {
        // A null label throws NullPointerException here, and hashCode relies on this check.
        label.getClass();
        this.value = value;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (!(obj instanceof TermOption)) {
            return false;
        }
        else if (this.value != ((TermOption)obj).value) {
            return false;
        }
        else if (!java.util.Objects.equals(this.label, ((TermOption)obj).label)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int h = Integer.hashCode(this.value);
        // Example: value 2 with label L hashes to L.hashCode() plus 62.
        return this.label.hashCode() + h * 31;
    }

    @Override
    public String toString() {
        String str = "TermOption(value=" + this.value + ", label=" + this.label + ")";
        return str;
    }
}
