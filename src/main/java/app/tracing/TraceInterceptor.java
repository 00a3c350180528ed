package app.tracing;

import android.os.Trace;

import n4.c_2;
import n4.f_2;
import n4.x;

/**
 * Class đánh dấu component.
 * <p>
 * Class này thực hiện implements interface {@link f_2}
 * để quản lí một instance của một {@link c_2},
 * giúp đánh dấu việc tạo component này bằng method {@link #c(x)}
 *
 * @see f_2
 * @see c_2
 */
public final class TraceInterceptor implements f_2 {
    public final String name;
    public final c_2 component;

    /**
     * Hàm tạo.
     * <p>
     * Hàm tạo khởi tạo hai thuộc tính
     * tên và component
     *
     * @param name tên
     * @param component component
     */
    public TraceInterceptor(String name, c_2 component) {
        this.name = name;
        this.component = component;
    }


    /**
     * Hàm đánh dấu component.
     * <p>
     * Method này mở một trace section với tên của component
     * bằng Trace.beginSection(name), gọi factory của component
     * và kết thúc bằng Trace.endSection()
     *
     * @param x container truyền cho factory của component
     * @return đối tượng do factory của component tạo ra
     */
    @Override
    public final Object c(x x) {
        String name = this.name;
        c_2 component = this.component;

        try {
            Trace.beginSection(name);
            return component.f.c(x);

        } finally {
            Trace.endSection();
        }
    }
}
