/*
 * Matches a row when the row holds the normalized key and the value matcher's result for that
 * key's value reports a match; toString renders the pair as [key~=matcher].
 */
package unnamed;

public final class KeyValueMatcher extends MatcherBase {
    public final String key;
    public final ValueMatcher valueMatcher;

    public KeyValueMatcher(String key, ValueMatcher valueMatcher) {
        // The key is normalized once here, so every lookup in matches uses the normalized form.
        this.key = CharClass.normalize(key);
        this.valueMatcher = valueMatcher;
    }

    @Override
    public int getKind() {
        return 8;
    }

    @Override
    public boolean matches(Row root, Row row) {

        // A row without the key never matches, whatever the value matcher would return.
        if(row.containsKey(this.key)) {
            SearchResult res = this.valueMatcher.select(row.get(this.key));
            return res.matches();
        }

        return false;
    }

    @Override
    public String toString() {
        String str = this.valueMatcher.toString();
        return HashUtils.joinTokens("[", this.key, "~=", str, "]");
    }
}
