/*
 * Declares the single callback that performs injection into a SubtitleStyleFragment.
 */
package subtitle.style;

public interface FragmentInjector {
    void inject(SubtitleStyleFragment fragment);
}
