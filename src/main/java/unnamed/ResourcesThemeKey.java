/*
 * Pairs a Resources object with a theme as a key. Equality needs the exact same class, equal
 * resources, and a theme that is equal or null on both sides; the hash combines both fields.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey
{

  public final Resources resources;

  public final Resources.Theme theme;

  public ResourcesThemeKey(Resources resources, Resources.Theme theme)
  {
    this.resources = resources;
    this.theme = theme;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class otherClass = other.getClass();
      if (ResourcesThemeKey.class == otherClass) {
        ResourcesThemeKey key = (ResourcesThemeKey) other;
        if (resources.equals(key.resources) && Objects.equals(theme, key.theme)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    return Objects.hash(resources, theme);
  }

}
