package app.io

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

class FileTreeWalk internal constructor(
    private val root: File,
    private val direction: FileWalkDirection
) : Sequence<File> {

    final override fun iterator(): Iterator<File> = FileTreeWalkIterator()

    /**
     * Abstract class that encapsulates file visiting in a walk.
     * @param root Starting point (file or directory).
     */
    private abstract class WalkState(val root: File) {

        /**
         * Calculates next File to be returned by [FileTreeWalk] iterator.
         * @return next File or null if there are no more files to return.
         */
        abstract fun next(): File?
    }

    /**
     * Base class for the directory states of both [FileWalkDirection] directions.
     */
    private abstract class DirectoryNode(rootDir: File) : WalkState(rootDir)

    private inner class FileTreeWalkIterator() : AbstractIterator<File>() {
        /* Stack of walk states, the innermost one on top */
        val stack = ArrayDeque<WalkState>()

        /**
         * A root that is neither a file nor a directory, such as a missing path, gives an empty
         * sequence.
         */
        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(SingleFileState(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            while (true) {
                // Take next file from the top of the stack
                val state = stack.peek()
                if (state == null) {
                    done()
                    return
                }
                val nextFile = state.next()
                // File equality compares paths, so the state's own root is emitted here rather
                // than pushed again as a new node.
                when (nextFile) {
                    null -> {
                        // There is nothing more on the top of the stack, go back
                        stack.pop()
                    }
                    state.root -> {
                        // The directory of the top state itself is returned as is
                        setNext(nextFile)
                        return
                    }
                    else -> {
                        // With MAX_DEPTH at Int.MAX_VALUE, every subdirectory is descended into.
                        // Plain files and depth-capped directories are emitted directly.
                        if (nextFile.isDirectory && stack.size < MAX_DEPTH) {
                            // Subdirectories are visited later, depth-wise
                            stack.push(createNode(nextFile))
                        } else {
                            setNext(nextFile)
                            return
                        }
                    }
                }
            }
        }

        private fun createNode(it: File): DirectoryNode {
            // The when must stay exhaustive over FileWalkDirection so each direction gets a node
            // type.
            return when (direction) {
                FileWalkDirection.TOP_DOWN ->  TopDownDirectoryState(it)
                FileWalkDirection.BOTTOM_UP ->   BottomUpDirectoryState(it)
            }
        }


        inner class TopDownDirectoryState internal constructor(rootDir: File) : DirectoryNode(rootDir) {

            /** Indicates whether the root directory has been returned yet. */
            private var rootVisited = false

            /** The list of files remaining to iterate, or null if not yet determined. */
            private var children: Array<File>? = null

            /** Index of current file, that will be emitted on the next call to next(). */
            private var childIndex = 0

            /**
             * Top-down emits the directory before its children. Listing is deferred to the second
             * call; children come in listFiles order, which is unspecified.
             */
            override fun next(): File? {
                if (!rootVisited) {
                    // First visit root
                    rootVisited = true
                    return root
                }

                val fileList =
                    children
                        ?: root.listFiles().also {
                            children = it
                        }

                // A null listing, as for an unreadable directory, yields no children and ends this
                // state.
                if (fileList != null) {
                    if (childIndex < fileList.size) {
                        return fileList[childIndex++]
                    }
                }

                return null
            }
        }

        /** Internal class implementing [DirectoryNode] for [FileWalkDirection.BOTTOM_UP] direction. */
        inner class BottomUpDirectoryState internal constructor(rootDir: File) : DirectoryNode(rootDir) {

            /** Indicates whether the root directory has been returned yet. */
            private var rootVisited = false

            /** The list of files remaining to iterate, or null if not yet determined. */
            private var children: Array<File>? = null

            /** Index of current file, that will be emitted on the next call to next(). */
            private var childIndex = 0

            /** Indicates that listing the root directory failed. */
            private var listFailed = false

            /**
             * Bottom-up lists and emits all children first and the directory itself last.
             */
            override fun next(): File? {
                val fileList =
                    if (listFailed || children != null) children
                    else root.listFiles().also {
                        children = it
                        // listFailed marks a null listing so the directory is not listed again on
                        // later calls.
                        if (it == null) {
                            listFailed = true
                        }
                    }

                if (fileList != null) {
                    if (childIndex < fileList.size) {
                        return fileList[childIndex++]
                    }
                }

                if (!rootVisited) {
                    // Return self after visiting all children
                    rootVisited = true
                    return root
                }

                return null
            }
        }

        /** Internal class implementing [WalkState] for starting directory (file). */
        private inner class SingleFileState(rootFile: File) : WalkState(rootFile) {
            /** Indicates whether root file iteration has started yet. */
            private var visited = false

            /**
             * Emits the single file exactly once, then reports exhaustion.
             */
            override fun next(): File? {
                if (visited)
                    return null
                else
                    visited = true

                return root
            }
        }
    }

    companion object {
        /**
         * Maximum subdirectory depth; deeper directories are returned without walking into them.
         */
        private const val MAX_DEPTH = Int.MAX_VALUE
    }
}
