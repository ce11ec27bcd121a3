// Part of the Tinker stand-in (this build cannot fetch Tinker): the patch helper that TinkerHolder hands out.
package hotpatch;

public interface PatchHelper {
}
