/*
 * Lists every file under the assets folder "fonts" as a row drawn in its own typeface, with a
 * 1-based number. Tapping a row applies that typeface to the given EditText and records it on the
 * FontListener. The constructor loads the fonts once, and getCount follows the list size. getView
 * reuses recycled rows through the ViewHolder stored in each view's tag.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.editor.callbacks.FontListener;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.IOException;
import java.util.ArrayList;

public class ListFontAdapter extends BaseAdapter {
  public Context context;

  /**
   * Positions in this list are the row positions. Fonts keep the order in which the asset listing
   * returns the files.
   */
  public ArrayList<Typeface> typefaces = new ArrayList<>();

  public EditText editText;

  public FontListener fontListener;

  public ListFontAdapter(Context context, EditText editText, FontListener fontListener) {
    this.context = context;
    this.editText = editText;
    this.fontListener = fontListener;
    loadFonts();
  }

  public void loadFonts() {
    typefaces = null;
    typefaces = new ArrayList<>();
    try {
      // Only this call throws IOException, and it runs before any font is added. A failure
      // therefore leaves the list empty, and getCount returns 0.
      String[] array = context.getAssets().list("fonts");
      for (String file : array) {
        typefaces.add(Typeface.createFromAsset(context.getAssets(), "fonts/" + file));
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getCount() {
    return typefaces.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    if (view == null) {
      view = View.inflate(context, R.layout.pf_item_row_type, null);
      // The holder is created only for a newly inflated row and stored as the tag. A recycled view
      // reuses its holder, so no views are looked up again.
      ViewHolder viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    }
    ViewHolder holder = (ViewHolder) view.getTag();
    // The typeface is captured in a final local. Each bind replaces the click listener, so a
    // recycled row applies the font of its current position, not its old one.
    final Typeface typeface = typefaces.get(position);
    holder.txtContent.setTypeface(typeface);
    String text = null;
    if (!TextUtils.isEmpty(null)) {
      holder.txtContent.setText(text);
    }
    // The shown number is the position plus one: position 0 shows "1." and position 4 shows "5.".
    holder.txtIndex.setText(String.valueOf(position + 1) + ".");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both targets are optional. A null EditText or listener just skips that part of the
        // click.
        if (editText != null) {
          editText.setTypeface(typeface);
        }
        if (fontListener != null) {
          Typeface selectedTypeface = typeface;
          // fontListener must be a DialogInputText. Any other FontListener passed to the
          // constructor makes this cast throw ClassCastException on click.
          DialogInputText dialogInputText = (DialogInputText) fontListener;
          dialogInputText.typefaceChanged = true;
          dialogInputText.typeface = selectedTypeface;
        }
      }
    });
    return view;
  }

  /**
   * ButterKnife.bind finds the generated ListFontAdapter$ViewHolder_ViewBinding for this nested
   * class, which binds the two text views by the ids their annotations name.
   */
  public static class ViewHolder {
    @BindView(R.id.txt_name)
    public TextView txtContent;

    @BindView(R.id.txtStt)
    public TextView txtIndex;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
