/*
 * Holds two fixed public tables of int attribute identifiers, one with seven entries and one with
 * two.
 */
package attrs;

public abstract class AttrIds {
    public static final int[] styleableAttrs =
            new int[] {
                16842931,
                2130903703,
                2130903704,
                2130903705,
                2130903754,
                2130903764,
                2130903765,
            };
    public static final int[] themeAttrs =
            new int[] {2130903691, 2130904129};
}
