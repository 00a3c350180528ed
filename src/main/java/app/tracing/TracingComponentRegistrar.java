package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Bọc factory của từng component có tên bằng {@link TraceInterceptor}
 * để đánh dấu việc khởi tạo component bằng trace section.
 * <p>
 * Class này thực hiện giao diện {@link ComponentRegistrarProcessor}
 * và xử lí các component của một {@link ComponentRegistrar}.
 *
 * @see ComponentRegistrarProcessor
 * @see Component
 * @see ComponentRegistrar
 */
public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    /**
     * Trả về danh sách component của registrar, trong đó mỗi component có tên
     * được thay bằng bản sao dùng {@link TraceInterceptor} làm factory.
     *
     * @param componentRegistrar the original registar to trace
     *                           registar gốc để theo dõi
     * @return danh sách các component
     */
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();

        for (Component component : componentRegistrar.getComponents()) {

            Component component1 = component;

            String name = component.name;

            if (component.name != null) {

                TraceInterceptor traceInterceptor = new TraceInterceptor(name, component);

                //Nếu tên không phải null
                //Tạo bản sao component với factory được bọc
                Component newComponent = new Component(name, component.providedInterfaces,
                        component.dependencies, component.instantiation, component.type, traceInterceptor, component.publishedEvents);

                component1 = newComponent;
            }
            arrayList.add(component1);
        }
        return arrayList;
    }
}
