/*
 * Binds a fixed list of settings rows, each with a title, an optional subtitle and an optional
 * icon taken from parallel arrays, into item views inflated from a settings layout. Rows that fail
 * a command check against the owner's player are collapsed to zero size rather than removed, so
 * the item count and ids stay tied to the titles array.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.jupitermedia.TvBoxIndependent.R;

public final class SettingsListAdapter extends ListAdapter {
  public final Drawable[] icons;
  public final String[] subtitles;
  public final String[] titles;

  public final ExitDialog owner;

  public SettingsListAdapter(ExitDialog owner, String[] titles, Drawable[] icons) {
    this.owner = owner;
    this.titles = titles;
    // Sized from titles and filled with nulls, so subtitles stay hidden until entries are set.
    // icons must be at least as long as titles, or binding throws.
    this.subtitles = new String[titles.length];
    this.icons = icons;
  }

  @Override
  public final void onBindViewHolder(ViewHolder holder, int position) {
    EpgItemViewHolder item = (EpgItemViewHolder) holder;

    boolean isEnabled = isItemEnabled(position);
    if (isEnabled) {
      item.itemView.setLayoutParams(new ItemLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    } else {
      // Disabled rows stay in the list but take up no space.
      item.itemView.setLayoutParams(new ItemLayoutParams(0, 0));
    }
    item.mainText.setText(titles[position]);

    String subtitle = subtitles[position];
    if (subtitle == null) {
      item.subText.setVisibility(View.GONE);
    } else {
      item.subText.setText(subtitle);
      item.subText.setVisibility(View.VISIBLE);
    }

    Drawable icon = icons[position];
    if (icon == null) {
      item.iconView.setVisibility(View.GONE);
    } else {
      item.iconView.setImageDrawable(icon);
      item.iconView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new EpgItemViewHolder(owner, LayoutInflater.from(owner.getContext())
            .inflate(R.layout.exo_styled_settings_list_item, parent, false));
  }

  /**
   * With no player, every row is disabled. Row 0 needs command 13, row 1 needs both 30 and 29, and
   * any other index is enabled. For example, index 2 returns true whenever a player exists.
   */
  public final boolean isItemEnabled(int index) {
    PlayerCommands pc = owner.player;
    if (pc == null) return false;
    return index == 0 ? ((PlayerImpl) pc).isCommandAvailable(13) :
            index != 1
                    || ((PlayerImpl) pc).isCommandAvailable(30)
                    && ((PlayerImpl) owner.player).isCommandAvailable(29);
  }

  @Override
  public final int getItemCount() {
    return titles.length;
  }

  @Override
  public final long getItemId(int position) {
    return (long) position;
  }
}
