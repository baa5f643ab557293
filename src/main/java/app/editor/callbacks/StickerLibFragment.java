package app.editor.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ListSticker;

/**
 * Sticker grid screen that hands a tapped sticker to its host. The host must implement
 * StickerSelectListener.
 */
public class StickerLibFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public View rootView;
    public GridView gridView;
    public ListSticker stickers;
    public StickerSelectListener listener;
    public String[] stickerNames;

    /**
     * Inflates the grid with three fixed columns. The adapter is attached only when stickers was
     * set beforehand; otherwise the grid stays empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pf_lib_sticker_fragment_list_sticker, container, false);
        gridView = rootView.findViewById(R.id.grid_sticker_lib_sticker);
        gridView.setOnItemClickListener(this);
        gridView.setNumColumns(3);
        if (stickers != null) {
            gridView.setAdapter(new StickerAdapter(getActivity(), stickers,stickerNames));
        }
        return rootView;
    }

    /**
     * Nothing happens without a listener. With no network the selection is dropped and a dialog is
     * shown instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerAdapter adapter = (StickerAdapter) parent.getAdapter();
        if (listener != null) {
            if (EditorController.getInstance().isNetworkAvailable(getContext()))
                listener.onStickerSelected(adapter.stickerList, position);
            else
                EditorController.showNoInternetDialog(getContext());
        }

    }



    /**
     * The host context must implement StickerSelectListener; any other host fails here at once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (StickerSelectListener) context;
        } catch (ClassCastException ex) {
            throw new RuntimeException("Host activity must be implement OnStickerClickListenerLibSticker");
        }
    }
}
