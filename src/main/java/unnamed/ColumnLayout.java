/*
 * Holds a column count, x and y offsets and a fixed 664 height for a column grid, and computes
 * where each 1-based column starts.
 */
package unnamed;

public final class ColumnLayout {
    public final int columns;
    public final float offsetX;
    public final float offsetY;
    public final float totalHeight;

    public ColumnLayout(float offsetX, float offsetY, int columns) {
        this.columns = columns;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.totalHeight = 664.0f;
    }

    /**
     * Columns are 64 wide, with an extra 12 before column 5 and before column 9; for example n=5
     * gives 64*4+12=268 and n=9 gives 64*8+24=536.
     */
    public final float columnStart(int n) {
        float f = n - 1;
        float f2 = n >= 5 ? 12.0f : 0.0f;
        float f3 = n >= 9 ? 12.0f : 0.0f;
        return 64.0f * f + f2 + f3;
    }
}
