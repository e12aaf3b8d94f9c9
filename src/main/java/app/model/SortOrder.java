/*
 * Four constants, each holding a fixed integer weight exposed through getWeight.
 */
package app.model;

public enum SortOrder {

    L(1),
    M(0),
    Q(3),
    H(2);

    private final int weight;

    private static final SortOrder[] ORDER = {M, L, H, Q};

    SortOrder(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }
}
