/*
 * Static holder for editor state shared across screens; the mode starts as PHOTO_COLLAGE.
 */
package app.editor.callbacks;

public class EditorState {

  public static ViewStateMarker collage;
  public static EditorMode editorMode = EditorMode.PHOTO_COLLAGE;

}
