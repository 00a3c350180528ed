package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Class đánh dấu component.
 * <p>
 * Class này thực hiện implements interface {@link ComponentFactory}
 * để quản lí một instance của một {@link Component},
 * giúp đánh dấu việc tạo component này bằng method {@link #create(ComponentContainer)}
 *
 * @see ComponentFactory
 * @see Component
 */
public final class TraceInterceptor implements ComponentFactory {
    public final String name;
    public final Component component;

    /**
     * Hàm tạo.
     * <p>
     * Hàm tạo khởi tạo hai thuộc tính
     * tên và component
     *
     * @param name tên
     * @param component component
     */
    public TraceInterceptor(String name, Component component) {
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
     * @param container container truyền cho factory của component
     * @return đối tượng do factory của component tạo ra
     */
    @Override
    public final Object create(ComponentContainer container) {
        String name = this.name;
        Component component = this.component;

        try {
            Trace.beginSection(name);
            return component.factory.create(container);

        } finally {
            Trace.endSection();
        }
    }
}
