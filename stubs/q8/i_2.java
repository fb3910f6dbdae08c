// Stand-in for the AdMob SDK's banner view (ads are not rebuilt here): a plain placeholder of the
// banner's size in one solid colour. Loading succeeds for a unit id that is not blank; a tap reports
// clicked, opened and closed.
package q8;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class i_2 extends View {
    private h size;
    private String unitId;
    private d_2 listener;

    public i_2(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.I();
                listener.l();
                listener.f();
            }
        });
    }

    public void h(h size) {
        this.size = size;
    }

    public void i(String unitId) {
        this.unitId = unitId;
    }

    public void g(d_2 listener) {
        this.listener = listener;
    }

    public void d(g_2 request) {
        m_2.deliver(unitId, error -> {
            if (listener != null) listener.g(error);
        }, () -> {
            if (listener != null) {
                listener.h();
                listener.k();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }
}
