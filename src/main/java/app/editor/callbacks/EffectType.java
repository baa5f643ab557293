package app.editor.callbacks;

/**
 * What PhotoEditorActivity.applyEffect writes the photo out for: the blur screen or the GPU
 * effect screen.
 */
public enum EffectType {
    BLUR,
    EFFECT
}
