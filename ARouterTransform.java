// The two steps that a phone build takes over ARouter's classes, which Maven cannot run as they are:
// - Jetifier's (android.enableJetifier): arouter-api calls the support library, which this AndroidX build does
//   not hold; its references are pointed at the AndroidX classes of the same names.
// - the auto-register plugin's (com.alibaba:arouter-register, a Gradle transform): LogisticsCenter.loadRouterMap()
//   gets one register(name) call for each route root, provider group and interceptor group in the classes
//   folder, so that ARouter.init loads the routes by these calls, without scanning dex files.
// Run by Maven after the compile: java -cp <asm, asm-commons> ARouterTransform.java target/classes

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

public class ARouterTransform {
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    private static final Map<String, String> ANDROIDX = Map.of(
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/annotation/NonNull", "androidx/annotation/NonNull",
            "android/support/annotation/Nullable", "androidx/annotation/Nullable",
            "android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi");

    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        List<Path> arouter;
        try (Stream<Path> files = Files.walk(new File(classes, "com/alibaba/android/arouter").toPath())) {
            arouter = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        List<String> names = new ArrayList<>();
        for (Path p : arouter) {
            String name = p.getFileName().toString().replaceFirst("\\.class$", "");
            if (p.getParent().endsWith("routes") && name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+")) {
                names.add("com.alibaba.android.arouter.routes." + name);
            }
        }
        names = new ArrayList<>(new TreeSet<>(names));
        for (Path p : arouter) {
            ClassReader reader = new ClassReader(Files.readAllBytes(p));
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            ClassVisitor visitor = new ClassRemapper(writer, new SimpleRemapper(ANDROIDX));
            if (reader.getClassName().equals(CENTER)) {
                visitor = register(visitor, names);
            }
            reader.accept(visitor, 0);
            Files.write(p, writer.toByteArray());
        }
        System.out.println("ARouter: registered " + names);
    }

    private static ClassVisitor register(ClassVisitor next, List<String> names) {
        return new ClassVisitor(Opcodes.ASM9, next) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                // the body anew (so a second run changes nothing): registerByPlugin = false; register(...)...
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
                for (String n : names) {
                    mv.visitLdcInsn(n);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null;
            }
        };
    }
}
