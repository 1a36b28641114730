package appinfo;

/**
 * The general section's own page (AppInfoSection.getFragment): the overview page.
 */
public final class GeneralInfoFragment extends ActionFragment {
}
