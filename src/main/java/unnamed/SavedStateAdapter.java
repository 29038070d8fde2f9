/*
 * Adapter whose state-taking constructor calls q on the state's a field after base construction.
 * onAttached does nothing, and onRecordChanged only defers to the base class.
 */
package unnamed;

public class SavedStateAdapter extends AdapterBase {

    public SavedStateAdapter() {
    }

    public SavedStateAdapter(tq2 state) {
        super(state);
        state.a.q();
    }

    @Override
    public void onAttached(tq2 state) {
    }

    @Override
    public void onRecordChanged(int position, RecordEntry record) {
        super.onRecordChanged(position, record);
    }
}
