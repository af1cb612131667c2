package love.freebook.core.base

/**
 * 空ViewModel
 * */

class EmptyViewModel:BaseMvvmViewModel(){

}
