package app.editor.fragments;

import g.a.a.a.a.a.media.ViewCleaner;

import d.m.b.m_2;

public class BaseEditorFragment extends m_2 {


    public BaseEditorFragment() {
    }



    @Override
    public void f0() {
        // Recycles the view tree in T before setting R.
        ViewCleaner.recycleViewTree(T);
        R = true;
    }
}
