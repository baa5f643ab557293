package listeners;

/**
 * This interface captures the position of selected View Item.
 */
public interface ItemChosenListener {
    /**
     * Receives the chosen item's position together with its file path.
     */
    void onItemChosen(int position, String filePath);
}
