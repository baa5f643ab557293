package app.editor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list of the two 3D mirror templates.
 */
public class MirrorSelectAdapter extends RecyclerView.Adapter<MirrorSelectAdapter.Holder> {

    public static final int COUNT = 2;
    public Context context;
    public MirrorSelectListener listener;
    public int selected = -1;

    public MirrorSelectAdapter(Context context, MirrorSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 20, 30, 20);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText("3D " + (position + 1));
        view.setTextColor(position == selected ? Color.rgb(255, 140, 0) : Color.WHITE);
        view.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.onMirror3DSelected(selected);
        });
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }

    public interface MirrorSelectListener {
        void onMirror3DSelected(int index);
    }
}
