create table TableParentesco (codeParentesco bigint primary key, descricao varchar);
create table Individuo (idIndividuo bigint primary key, nameCompleto varchar, numberTelefone varchar(20), numberTelemovel varchar(20),
  numberTelefone2 varchar(20), email varchar, emailInst varchar, contactoEmergenciaNome varchar,
  contactoEmergenciaNumero varchar(20), codeParentesco bigint);
create table Cursos (codeCurso bigint primary key, nameCurso varchar);
create table Alunos (codeCurso bigint, codeAluno bigint, idIndividuo bigint, primary key (codeCurso, codeAluno));
create table Funcionarios (codeFuncionario bigint primary key, idIndividuo bigint);
create table ContactosTemporarios (idIndividuo bigint, codeLectivo varchar(6), descricao varchar, numero varchar(20));
