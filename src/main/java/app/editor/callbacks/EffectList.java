/*
 * Keeps four parallel lists. Index i in each list holds the name, item, id and effect from the
 * same add call. Appending only through add keeps the four lists the same length and aligned by
 * index.
 */
package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.LayoutEffects;

import java.util.LinkedList;
import java.util.List;

public class EffectList {
    public List<Integer> ids = new LinkedList<>();
    public List<EffectItem> items = new LinkedList<>();
    public List<String> names = new LinkedList<>();
    public List<LayoutEffects.EffectOption> effects = new LinkedList<>();

    public void add(String name, EffectItem item, int id, LayoutEffects.EffectOption effect) {
        names.add(name);
        items.add(item);
        ids.add(id);
        effects.add(effect);
    }
}
