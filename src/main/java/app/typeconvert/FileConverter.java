package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.File;
import java.io.Serializable;

/**
 * Stateless File converter; any file-system access happens only inside the registrar helper.
 */
public final class FileConverter implements ITypeConverter<File, Object>, Serializable {
    public static final FileConverter INSTANCE = new FileConverter();

    @Override
    public final Object apply(File f) {
        // The helper may touch the file system, so results can vary with its state.
        return f.toURI();
    }
}
