package unnamed;

/** ProgramInfoFragment's companion. */
public final class ProgramInfoFactory {
}
