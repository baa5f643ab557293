/*
 * Callback that FolderClickListener calls with the PhotoFolder whose row was tapped.
 */
package app.editor.callbacks;

public interface FolderSelectListener {
    void onFolderSelected(PhotoFolder folder);
}
