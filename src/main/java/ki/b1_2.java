/*
 * Builds a c1_2 from annotations, a g1_2 and a ug.m_2; the nested helper lets callers leave the
 * last two out.
 */
package ki;

public interface b1_2 {
    c1_2 a(vg.g_2 annotations, g1_2 constructor, ug.m_2 declarationDescriptor);

    final class a_2 {
        // Fills in null for the optional arguments whose bits are set in mask.
        public static c1_2 a(b1_2 prov, vg.g_2 annotations, g1_2 constructor, ug.m_2 declarationDescriptor, int mask, Object marker) {
            // A non-null marker is refused, so the helper cannot serve a super call.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toAttributes");
            }
            // Bit 2 clears the constructor and bit 4 the descriptor; bit 1 is ignored, so mask 6
            // forwards only the annotations, with both others null.
            if ((mask & 2) != 0) {
                constructor = null;
            }
            if ((mask & 4) != 0) {
                declarationDescriptor = null;
            }
            return prov.a(annotations, constructor, declarationDescriptor);
        }
    }
}
