package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import n4.c_2;
import n4.g_2;

/**
 * Bọc factory của từng component có tên bằng {@link TraceInterceptor}
 * để đánh dấu việc khởi tạo component bằng trace section.
 * <p>
 * Class này thực hiện giao diện {@link g_2}
 * và xử lí các component của một {@link ComponentRegistrar}.
 *
 * @see g_2
 * @see c_2
 * @see ComponentRegistrar
 */
public final class TracingComponentRegistrar implements g_2 {
    /**
     * Trả về danh sách component của registrar, trong đó mỗi component có tên
     * được thay bằng bản sao dùng {@link TraceInterceptor} làm factory.
     *
     * @param componentRegistrar the original registar to trace
     *                           registar gốc để theo dõi
     * @return danh sách các component
     */
    @Override
    public final List<c_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();

        for (c_2 component : componentRegistrar.getComponents()) {

            c_2 component1 = component;

            String name = component.a;

            if (component.a != null) {

                TraceInterceptor traceInterceptor = new TraceInterceptor(name, component);

                //Nếu tên không phải null
                //Tạo bản sao component với factory được bọc
                c_2 newComponent = new c_2(name, component.b,
                        component.c, component.d, component.e, traceInterceptor, component.g);

                component1 = newComponent;
            }
            arrayList.add(component1);
        }
        return arrayList;
    }
}
