// Stand-in for the AdMob SDK's load error (ads are not rebuilt here).
package q8;

public class m_2 extends a_2 {
    public m_2(String message) {
        super(message);
    }

    /** Loads succeed for a unit id that is not blank and fail otherwise: the error for a blank one, else null. */
    public static m_2 check(String unitId) {
        return unitId == null || unitId.trim().isEmpty() ? new m_2("no ad unit id") : null;
    }
}
