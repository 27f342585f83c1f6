package cc.branerex.robartsdk2.datatypes.shapes;

/**
 * This enum represents all possible types of shapes
 */
public enum ShapeType {
    /**
     * Order matters: ordinal() and values() follow declaration order, so inserting a constant
     * shifts later ordinals.
     */
    Area,
    Vertex
}
