/*
 * Connects the ToolsMasterBottom fields to the views of an inflated layout. The constructor looks
 * up each view by resource id under the given root, casts it to the declared widget type and
 * writes it straight into the target's fields. The target gets thirteen LinearLayout buttons,
 * thirteen ImageView icons, one LinearLayout container and eight TextView labels, all in one pass
 * at construction. Every lookup is required, so the layout bound here must contain each id. The
 * field name passed along only labels the error message.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * Constructing one is the whole job, since nothing is held after the constructor returns. The
 * target must declare non-private fields with exactly these names and types, because they are
 * assigned directly from this class.
 */
public class ToolsMasterBottom_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws IllegalStateException naming the field when an id is absent under
     * view. castView throws the same kind of exception when the view it finds is not of the
     * requested class. A layout change therefore fails here at bind time rather than leaving a
     * null field for later.
     */
    public ToolsMasterBottom_ViewBinding(ToolsMasterBottom toolsMasterBottom, View view) {
        toolsMasterBottom.btnBlur = Utils.castView(Utils.findRequiredView(view, R.id.btnBlur, "field 'btnBlur'"), R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
        toolsMasterBottom.btnBorder = Utils.castView(Utils.findRequiredView(view, R.id.btnBorder, "field 'btnBorder'"), R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
        // Field name and id differ here: btnColor is taken from R.id.btnBackground. Renaming
        // either side means editing this line to match the layout.
        toolsMasterBottom.btnColor = Utils.castView(Utils.findRequiredView(view, R.id.btnBackground, "field 'btnColor'"), R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
        toolsMasterBottom.btnEffect = Utils.castView(Utils.findRequiredView(view, R.id.btnEffect, "field 'btnEffect'"), R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
        toolsMasterBottom.btnFilter = Utils.castView(Utils.findRequiredView(view, R.id.btnFilter, "field 'btnFilter'"), R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
        toolsMasterBottom.btnFrame = Utils.castView(Utils.findRequiredView(view, R.id.btnFrame, "field 'btnFrame'"), R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
        toolsMasterBottom.btnLayout = Utils.castView(Utils.findRequiredView(view, R.id.btnLayout, "field 'btnLayout'"), R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        toolsMasterBottom.btnOverlay = Utils.castView(Utils.findRequiredView(view, R.id.btnOverlay, "field 'btnOverlay'"), R.id.btnOverlay, "field 'btnOverlay'", LinearLayout.class);
        // btnScratch is taken from R.id.btnBlend. The id, not the field name, decides which view
        // of the layout it holds.
        toolsMasterBottom.btnScratch = Utils.castView(Utils.findRequiredView(view, R.id.btnBlend, "field 'btnScratch'"), R.id.btnBlend, "field 'btnScratch'", LinearLayout.class);
        toolsMasterBottom.btnFilmoverlay = Utils.castView(Utils.findRequiredView(view, R.id.btnfilmoverlay, "field 'btnFilmoverlay'"), R.id.btnfilmoverlay, "field 'btnFilmoverlay'", LinearLayout.class);
        toolsMasterBottom.btnShare = Utils.castView(Utils.findRequiredView(view, R.id.btnShare, "field 'btnShare'"), R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        toolsMasterBottom.btnSticker = Utils.castView(Utils.findRequiredView(view, R.id.btnSticker, "field 'btnSticker'"), R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
        toolsMasterBottom.btnText = Utils.castView(Utils.findRequiredView(view, R.id.btnText, "field 'btnText'"), R.id.btnText, "field 'btnText'", LinearLayout.class);
        toolsMasterBottom.iconBlur = Utils.castView(Utils.findRequiredView(view, R.id.iconBlur, "field 'iconBlur'"), R.id.iconBlur, "field 'iconBlur'", ImageView.class);
        // iconColor comes from R.id.iconBackground, pairing with btnColor above rather than with
        // an id of its own name.
        toolsMasterBottom.iconColor = Utils.castView(Utils.findRequiredView(view, R.id.iconBackground, "field 'iconColor'"), R.id.iconBackground, "field 'iconColor'", ImageView.class);
        toolsMasterBottom.iconBorder = Utils.castView(Utils.findRequiredView(view, R.id.iconBorder, "field 'iconBorder'"), R.id.iconBorder, "field 'iconBorder'", ImageView.class);
        toolsMasterBottom.iconEffect = Utils.castView(Utils.findRequiredView(view, R.id.iconEffect, "field 'iconEffect'"), R.id.iconEffect, "field 'iconEffect'", ImageView.class);
        toolsMasterBottom.iconFilter = Utils.castView(Utils.findRequiredView(view, R.id.iconFilter, "field 'iconFilter'"), R.id.iconFilter, "field 'iconFilter'", ImageView.class);
        toolsMasterBottom.iconFrame = Utils.castView(Utils.findRequiredView(view, R.id.iconFrame, "field 'iconFrame'"), R.id.iconFrame, "field 'iconFrame'", ImageView.class);
        toolsMasterBottom.iconLayout = Utils.castView(Utils.findRequiredView(view, R.id.iconLayout, "field 'iconLayout'"), R.id.iconLayout, "field 'iconLayout'", ImageView.class);
        // The ids iconoverlay and iconscratches are lower-case, unlike their field names. Resource
        // ids are case-sensitive, so these must match the layout exactly as written.
        toolsMasterBottom.iconOverlay = Utils.castView(Utils.findRequiredView(view, R.id.iconoverlay, "field 'iconOverlay'"), R.id.iconoverlay, "field 'iconOverlay'", ImageView.class);
        toolsMasterBottom.iconScratches = Utils.castView(Utils.findRequiredView(view, R.id.iconscratches, "field 'iconScratches'"), R.id.iconscratches, "field 'iconScratches'", ImageView.class);
        toolsMasterBottom.iconfilmoverlay = Utils.castView(Utils.findRequiredView(view, R.id.iconfilmoverlay, "field 'iconfilmoverlay'"), R.id.iconfilmoverlay, "field 'iconfilmoverlay'", ImageView.class);
        toolsMasterBottom.iconShare = Utils.castView(Utils.findRequiredView(view, R.id.iconShare, "field 'iconShare'"), R.id.iconShare, "field 'iconShare'", ImageView.class);
        toolsMasterBottom.iconSticker = Utils.castView(Utils.findRequiredView(view, R.id.iconSticker, "field 'iconSticker'"), R.id.iconSticker, "field 'iconSticker'", ImageView.class);
        toolsMasterBottom.iconText = Utils.castView(Utils.findRequiredView(view, R.id.iconText, "field 'iconText'"), R.id.iconText, "field 'iconText'", ImageView.class);
        // The container holding the tool buttons is bound as a LinearLayout. Changing its element
        // type in the layout would make castView throw.
        toolsMasterBottom.layoutToolsMaster = Utils.castView(Utils.findRequiredView(view, R.id.layoutToolsMaster, "field 'layoutToolsMaster'"), R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
        // Only eight labels are bound against thirteen buttons. A tool with no txt field here has
        // no label reference on the target.
        toolsMasterBottom.txtSticker = Utils.castView(Utils.findRequiredView(view, R.id.txtSticker, "field 'txtSticker'"), R.id.txtSticker, "field 'txtSticker'", TextView.class);
        toolsMasterBottom.txtframe = Utils.castView(Utils.findRequiredView(view, R.id.txtframe, "field 'txtframe'"), R.id.txtframe, "field 'txtframe'", TextView.class);
        toolsMasterBottom.txtfilter = Utils.castView(Utils.findRequiredView(view, R.id.txtfilter, "field 'txtfilter'"), R.id.txtfilter, "field 'txtfilter'", TextView.class);
        toolsMasterBottom.txttext = Utils.castView(Utils.findRequiredView(view, R.id.txttext, "field 'txttext'"), R.id.txttext, "field 'txttext'", TextView.class);
        toolsMasterBottom.txtoverlay = Utils.castView(Utils.findRequiredView(view, R.id.txtoverlay, "field 'txtoverlay'"), R.id.txtoverlay, "field 'txtoverlay'", TextView.class);
        toolsMasterBottom.txtscratches = Utils.castView(Utils.findRequiredView(view, R.id.txtscratches, "field 'txtscratches'"), R.id.txtscratches, "field 'txtscratches'", TextView.class);
        toolsMasterBottom.txtfilmoverlay = Utils.castView(Utils.findRequiredView(view, R.id.txtfilmoverlay, "field 'txtfilmoverlay'"), R.id.txtfilmoverlay, "field 'txtfilmoverlay'", TextView.class);
        toolsMasterBottom.txtshare = Utils.castView(Utils.findRequiredView(view, R.id.txtshare, "field 'txtshare'"), R.id.txtshare, "field 'txtshare'", TextView.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
