package app.setup;

import java.util.HashMap;

import app.setup.handler.PrimaryHandler;
import app.setup.handler.SecondaryHandler;
import app.setup.source.Source;

/**
 * Class khởi tạo.
 * <p>
 * Class này khởi tạo một {@link HashMap}, một {@link PrimaryHandler}
 * và một {@link SecondaryHandler}.
 */
public final class Bootstrap {

    /**
     * Hàm tạo.
     * <p>
     * Hàm tạo khởi tạo {@link PrimaryHandler} từ nguồn thứ nhất
     * và {@link SecondaryHandler} từ nguồn thứ hai.
     *
     * @param firstSource  Thuộc tính để khởi tạo {@link PrimaryHandler}
     * @param secondSource Thuộc tính để khởi tạo {@link SecondaryHandler}
     */
    public Bootstrap(Source firstSource, Source secondSource) {
        new HashMap<>();
        new PrimaryHandler(firstSource);
        new SecondaryHandler(secondSource);
    }
}
