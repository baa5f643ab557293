package app.editor.fragments;

import g.a.a.a.a.a.media.ViewCleaner;

import androidx.fragment.app.Fragment;

public class BaseEditorFragment extends Fragment {


    public BaseEditorFragment() {
    }



    @Override
    public void onDestroyView() {
        // Recycles the view tree before the super call.
        ViewCleaner.recycleViewTree(getView());
        super.onDestroyView();
    }
}
